"""Stand-in for the identity service behind the mobilekit sign-in (not available here).

Served by api_server.py in the same process: the OAuth authorization server of the auth host
(/authorize, /oauth/token, /oauth/revoke) and the private API of the api-private host (/me,
/v2/accessible-products, /get-mam-policies), for the one account of seed.json's "identity" section and its sites.
Codes are made by /authorize and checked once at /oauth/token (client, redirect URI, PKCE S256);
every refresh rotates the refresh token; a revoked grant ends its access, id and refresh tokens.
Tokens are HS256 JWTs signed with a key made at start. The app's code calls its real hosts over
https: the stand-in is also an HTTPS proxy for the hosts in the seed (CONNECT, then TLS with a
certificate of its own; see tls_context), so a JVM with https.proxyHost/Port set to the stand-in
and its trust store reaches it with no change to the code. Python 3 standard library only, plus
the openssl and keytool commands to make that certificate once.
"""
import base64, hashlib, hmac, json, os, secrets, shutil, ssl, subprocess, sys, time
from urllib.parse import urlencode

I = {}  # identity state


class OAuthError(Exception):
    def __init__(self, status, error, description):
        super().__init__(description)
        self.status, self.body = status, {"error": error, "error_description": description}


def load(seed):
    I.clear()
    I.update(seed, key=secrets.token_bytes(32), codes={}, grants={}, refresh={})
    I["accessTokenSeconds"] = int(os.environ.get("IDENTITY_TOKEN_SECONDS") or I["accessTokenSeconds"])  # under 300: refreshed on every use


def now():
    return int(time.time())


def b64(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def sign(typ, claims):
    head = b64(json.dumps({"alg": "HS256", "typ": typ}).encode()) + "." + b64(json.dumps(claims).encode())
    return head + "." + b64(hmac.new(I["key"], head.encode(), hashlib.sha256).digest())


def claims_of(token, typ):
    """Claims of a token of this kind made here, unexpired and of a live grant; else None."""
    try:
        head, body, sig = (token or "").split(".")
        ok = hmac.compare_digest(sig, b64(hmac.new(I["key"], (head + "." + body).encode(), hashlib.sha256).digest()))
        h, c = (json.loads(base64.urlsafe_b64decode(x + "=" * (-len(x) % 4))) for x in (head, body))
    except ValueError:
        return None
    g = I["grants"].get(c.get("sid"))
    return c if ok and h["typ"] == typ and c["exp"] > now() and g and not g["revoked"] else None


def account_of(token, typ):
    """The account a valid token of this kind ("JWT" id token, "at+jwt" access token) belongs to."""
    c = claims_of(token, typ)
    return I["account"] if c and c["sub"] == I["account"]["accountId"] else None


def client(client_id):
    c = next((c for c in I["clients"] if c["clientId"] == client_id), None)
    if not c:
        raise OAuthError(401, "invalid_client", "Unknown client_id")
    return c


def tokens(grant, scope):
    a, t, iss = I["account"], now(), "https://%s/" % I["hosts"][0]
    common = {"iss": iss, "sub": a["accountId"], "iat": t, "exp": t + I["accessTokenSeconds"], "sid": grant["id"]}
    access = dict(common, jti=secrets.token_hex(8), aud=grant["audience"], scope=scope, client_id=grant["client"],
                  **{"https://id.atlassian.com/refresh_token_session_expires_at": grant["ends"]})
    id_token = dict(common, jti=secrets.token_hex(8), aud=grant["client"], email=a["email"], email_verified=a["emailVerified"],
                    name=a["name"], nickname=a["nickname"], picture=a["picture"],
                    **{"https://id.atlassian.com/accountId": a["accountId"], "https://id.atlassian.com/verified": a["emailVerified"]})
    refresh = secrets.token_urlsafe(32)
    I["refresh"][refresh] = {"grant": grant["id"], "scope": scope}
    return {"access_token": sign("at+jwt", access), "id_token": sign("JWT", id_token), "refresh_token": refresh,
            "token_type": "Bearer", "expires_in": I["accessTokenSeconds"], "scope": scope}


# ---------------------------------------------------------------- auth host
def h_authorize(r):
    """The browser step: signs the seeded account in and redirects back with a code and the state."""
    p, redirect = r.p, r.p.get("redirect_uri")
    c = next((c for c in I["clients"] if c["clientId"] == p.get("client_id")), None)
    if not c or redirect not in c["redirectUris"]:
        raise OAuthError(400, "invalid_request", "Unknown client_id or redirect_uri")  # never redirected there

    def back(**q):
        r.redirect = redirect + ("&" if "?" in redirect else "?") + urlencode(dict(q, **({"state": p["state"]} if "state" in p else {})))
        return ""

    if p.get("response_type") != "code" or p.get("code_challenge_method") != "S256" or not p.get("code_challenge"):
        return back(error="invalid_request", error_description="response_type=code and an S256 code_challenge are required")
    if p.get("login_hint") and p["login_hint"].lower() != I["account"]["email"].lower():
        return back(error="access_denied", error_description="No account for " + p["login_hint"])
    code = secrets.token_urlsafe(24)
    I["codes"][code] = {"client": c["clientId"], "redirect": redirect, "challenge": p["code_challenge"], "scope": p.get("scope", ""),
                        "audience": p.get("audience", ""), "exp": now() + 300}
    return back(code=code)


def h_token(r):
    p = r.p
    c = client(p.get("client_id"))
    if p.get("grant_type") == "authorization_code":
        code = I["codes"].pop(p.get("code") or "", None)
        if not code or code["exp"] < now() or code["client"] != c["clientId"]:
            raise OAuthError(403, "invalid_grant", "Invalid or expired authorization code")
        if code["redirect"] != p.get("redirect_uri"):
            raise OAuthError(403, "invalid_grant", "redirect_uri does not match the authorization request")
        if b64(hashlib.sha256((p.get("code_verifier") or "").encode()).digest()) != code["challenge"]:
            raise OAuthError(403, "invalid_grant", "code_verifier does not match the code_challenge")
        grant = {"id": secrets.token_hex(8), "client": c["clientId"], "audience": code["audience"], "revoked": False,
                 "ends": now() + I["sessionDays"] * 86400}
        I["grants"][grant["id"]] = grant
        return tokens(grant, code["scope"])
    if p.get("grant_type") == "refresh_token":
        old = I["refresh"].pop(p.get("refresh_token") or "", None)  # rotation: a refresh token is good once
        grant = old and I["grants"][old["grant"]]
        if not grant or grant["revoked"] or grant["ends"] < now() or grant["client"] != c["clientId"]:
            raise OAuthError(403, "invalid_grant", "Unknown, used or revoked refresh token")
        scope = " ".join(dict.fromkeys((old["scope"] + " " + (p.get("scope") or "")).split()))
        return tokens(grant, scope)
    raise OAuthError(400, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token")


def h_revoke(r):
    """Ends the grant of a refresh or access token; unknown tokens are ignored (RFC 7009)."""
    c, tok = client(r.p.get("client_id")), r.p.get("token") or ""
    x = I["refresh"].get(tok)
    gid = x["grant"] if x else (claims_of(tok, "at+jwt") or {}).get("sid")
    g = I["grants"].get(gid)
    if g and g["client"] == c["clientId"]:
        g["revoked"] = True
        for t in [t for t, x in I["refresh"].items() if x["grant"] == gid]:
            del I["refresh"][t]
    return ""


# ---------------------------------------------------------------- api-private host
def bearer(r):
    a = account_of((r.headers.get("Authorization") or "").replace("Bearer ", ""), "at+jwt")
    if not a:
        raise OAuthError(401, "invalid_token", "Unauthorized")
    return a


def h_me(r):
    a = bearer(r)
    return {"account_id": a["accountId"], "name": a["name"], "email": a["email"], "picture": a["picture"], "account_status": "active",
            "account_type": "atlassian", "email_verified": a["emailVerified"], "nickname": a["nickname"], "zoneinfo": a["zoneinfo"],
            "locale": a["locale"], "extended_profile": a.get("extendedProfile", {})}


def h_products(r):
    bearer(r)
    want, perms = r.j.get("productIds") or [], set(r.j.get("permissionIds") or [])
    return {"data": {"products": [
        {"productId": pid, "productDisplayName": I["productNames"].get(pid, pid), "workspaces": [
            {"orgId": s["orgId"], "cloudId": s["cloudId"], "cloudUrl": s["url"], "workspaceAri": "ari:cloud:%s::site/%s" % (pid, s["cloudId"]),
             "workspaceUrl": s["url"], "workspacePermissionIds": s["permissions"], "workspaceDisplayName": s["name"],
             "workspaceAvatarUrl": s["avatar"]}
            for s in I["sites"] if pid in s["products"] and perms <= set(s["permissions"])]}
        for pid in want if any(pid in s["products"] for s in I["sites"])]}}


def h_mam_policies(r):
    """The device policies (MAM) of the account's organisations: none are set."""
    bearer(r)
    return {"policies": [], "workspaces": []}


ROUTES = [("GET", "/authorize/?", h_authorize), ("POST", "/oauth/token", h_token), ("POST", "/oauth/revoke", h_revoke),
          ("GET", "/me", h_me), ("POST", "/v2/accessible-products", h_products), ("POST", "/get-mam-policies", h_mam_policies)]


# ---------------------------------------------------------------- HTTPS proxy mode
def tls_context(folder):
    """Server TLS context for the seed's hosts, from a certificate made once in folder (with
    standin-trust.p12, its PKCS12 trust store for the JVM, password "changeit"); None without openssl/keytool."""
    cert, key, trust, names = (os.path.join(folder, n) for n in ("standin-cert.pem", "standin-key.pem", "standin-trust.p12", "hosts.txt"))
    if not os.path.exists(names) or open(names).read() != " ".join(I["hosts"]):  # hosts.txt is written last
        if not (shutil.which("openssl") and shutil.which("keytool")):
            sys.stderr.write("identity stand-in: no openssl/keytool, HTTPS proxy mode off\n")
            return None
        os.makedirs(folder, exist_ok=True)
        run = lambda *a: subprocess.run(a, check=True, capture_output=True)
        try:
            run("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650", "-keyout", key, "-out", cert,
                "-subj", "/CN=Identity stand-in", "-addext", "subjectAltName=" + ",".join("DNS:" + h for h in I["hosts"]))
            if os.path.exists(trust + ".tmp"):
                os.remove(trust + ".tmp")
            run("keytool", "-importcert", "-noprompt", "-alias", "identity-stand-in", "-file", cert, "-keystore", trust + ".tmp",
                "-storetype", "PKCS12", "-storepass", "changeit")
        except (OSError, subprocess.CalledProcessError) as e:
            sys.stderr.write("identity stand-in: no certificate (%r), HTTPS proxy mode off\n" % e)
            return None
        os.replace(trust + ".tmp", trust)
        with open(names, "w") as f:
            f.write(" ".join(I["hosts"]))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(cert, key)
    return ctx
